/*
 * Maps a sub-category: a localized label embedded as columns of its table and a many-to-one link
 * to its parent category. cloneDeep produces an unsaved copy with its own Access, to be inserted
 * as a new row.
 */
package com.galmelia.home.entity.subcategory;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.locale.LocaleEntitled;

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
 * A sub-category of invoice lines under a category, with its labels.
 */
@Entity
@Table(name = "SubCategory")
public class SubCategory implements Persist<SubCategory>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Embedded
    @Valid
    private LocaleEntitled locale;

    /**
     * Default eager ManyToOne, so the category is loaded together with the sub-category; it may be
     * null.
     */
    @ManyToOne
    private Category category;

    public LocaleEntitled getLocale() {
        return locale;
    }

    public void setLocale(LocaleEntitled locale) {
        this.locale = locale;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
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
     * Object.clone shares locale and category with the original. Only Access is deep-copied, and
     * the id is cleared so saving inserts a new row under the same category. If clone throws, the
     * exception is logged and a blank SubCategory carries on.
     */
    @Override
    public SubCategory cloneDeep() {
        SubCategory o = new SubCategory();
        try {
            o = (SubCategory) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(SubCategory.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
