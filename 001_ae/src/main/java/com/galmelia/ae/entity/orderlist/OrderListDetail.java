/*
 * Maps one line of an order list to the OrderListDetail table: a required product, an optional
 * designation, and quantity, price and remission amounts. The amounts are held as primitive
 * doubles with database defaults of 0. No line total is computed here. cloneDeep gives an unsaved
 * copy with its own Access, and OrderList.cloneDeep uses it for each of its lines.
 */
package com.galmelia.ae.entity.orderlist;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "OrderListDetail")
public class OrderListDetail implements Persist<OrderListDetail>, Identifiable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;
    private Access access;
    @OneToOne
    @Valid
    private Designation designation;
    @OneToOne
    @Valid
    @NotNull
    private Product product;

    /**
     * Besides the database default of 0, quantity is checked by SizeDouble with inclusive set to
     * false; price and remission carry no such constraint.
     */
    @SizeDouble(inclusive = false)
    @Column(columnDefinition = "double DEFAULT 0")
    private double quantity = 0;
    @Column(columnDefinition = "double DEFAULT 0")
    private double price = 0;
    @Column(columnDefinition = "double DEFAULT 0")
    private double remission = 0;

    public double getPrice() {
        return price;
    }

    /**
     * Each amount setter takes a boxed Double and stores the primitive returned by
     * Tools.getPrimitiveDouble.
     */
    public void setPrice(Double price) {
        this.price = Tools.getPrimitiveDouble(price);
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = Tools.getPrimitiveDouble(quantity);
    }

    public double getRemission() {
        return remission;
    }

    public void setRemission(Double remission) {
        this.remission = Tools.getPrimitiveDouble(remission);
    }

    public Designation getDesignation() {
        return designation;
    }

    public void setDesignation(Designation designation) {
        this.designation = designation;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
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
    @SuppressWarnings("CloneDeclaresCloneNotSupported")
    public OrderListDetail cloneDeep() {
        OrderListDetail o = new OrderListDetail();
        try {
            // clone copies fields by reference, so product and designation stay shared with this
            // line. If clone throws, the exception is logged and the new instance above is
            // returned instead.
            o = (OrderListDetail) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(OrderListDetail.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Only Access is deep-copied, which gives the copy its own access record.
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        // A null id means that persisting the copy, for example through a cascading OrderList,
        // inserts a new row.
        o.setId(null);
        return o;
    }
}
