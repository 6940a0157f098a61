/*
 * JPA entity for an account: a login kept unique by its column constraint and a role starting as
 * USER. Unlike the Persist entities it has no Access stamp and no cloneDeep.
 */
package com.galmelia.core.entity.user;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.account.Role;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the server, created on the first call of its login; its id owns the rows it adds.
 */
@Entity
@Table(name = "Users")
public class User implements Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The unique constraint makes the database reject a second row with the same login.
     */
    @Column(unique = true)
    private String login;

    /**
     * Stored by ordinal; a new User stays USER until setRole changes it.
     */
    @Enumerated
    private Role role = Role.USER;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
