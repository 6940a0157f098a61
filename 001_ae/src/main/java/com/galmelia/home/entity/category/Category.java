/*
 * JPA entity for a category under one Nature, carrying its labels in an embedded LocaleEntitled.
 * Persist's Access and cloneDeep let a category be copied into a new, unsaved one.
 */
package com.galmelia.home.entity.category;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.locale.LocaleEntitled;
import com.galmelia.home.entity.nature.Nature;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.Valid;

/**
 * A category of invoice lines under a nature, with its labels.
 */
@Entity
@Table(name = "Category")
public class Category implements Persist<Category>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Embedded
    @Valid
    private LocaleEntitled locale;

    /**
     * Many-to-one: several categories share one nature.
     */
    @ManyToOne
    private Nature nature;

    public LocaleEntitled getLocale() {
        return locale;
    }

    public void setLocale(LocaleEntitled locale) {
        this.locale = locale;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @Override
    public void setAccess(Access access) {
        this.access = access;
    }

    /**
     * clone copies the fields, so the copy shares the same LocaleEntitled object and nature with
     * the original. access is deep-copied and id cleared so that the copy saves as a new row. If
     * clone throws, the blank instance is returned after logging.
     */
    @Override
    public Category cloneDeep() {
        Category o = new Category();
        try {
            o = (Category) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Category.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
