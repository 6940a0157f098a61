/*
 * A persisted theme with a generated id, an Access and an entitled text of at most 100 characters.
 * cloneDeep gives an unsaved copy that has its own Access.
 */
package com.galmelia.home.entity.theme;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * A free theme that invoice lines can be classed under.
 */
@Entity
@Table(name = "Theme")
public class Theme implements Persist<Theme>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Size(max = 100)
    private String entitled;

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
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

    @Override
    public Theme cloneDeep() {
        Theme o = new Theme();
        // If clone throws, the error is only logged and o stays the blank Theme built above, so
        // the copy then has no entitled text.
        try {
            o = (Theme) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Theme.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The clone shares the original's access, so the access is replaced by its own deep copy;
        // a null access stays null.
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        // The id is cleared so the copy counts as not yet saved.
        o.setId(null);
        return o;
    }
}
