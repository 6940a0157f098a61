/*
 * Maps an order-list document to the OrderList table: a required tier, a dated header with contact
 * fields, a type, a payment mode, a term, and one to one hundred OrderListDetail lines owned
 * through a cascading one-to-many. Bean Validation annotations enforce the required parts and the
 * sizes, while column definitions give database defaults for actived and amountTotal. amountTotal
 * is stored as set and is not computed from the lines here. cloneDeep produces an unsaved copy
 * whose access and lines are each copied in turn through their own cloneDeep.
 */
package com.galmelia.ae.entity.orderlist;

import com.galmelia.ae.entity.orderlist.model.OrderListPaymentModeType;
import com.galmelia.ae.entity.orderlist.model.OrderListType;
import com.galmelia.ae.entity.orderlist.model.TermOrderListType;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.contact.Contact;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
@Table(name = "OrderList")
public class OrderList implements Persist<OrderList>, Identifiable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;
    private Access access;
    @OneToMany(cascade = CascadeType.ALL)
    @Size(min = 1, max = 100)
    @NotNull
    @Valid
    private List<OrderListDetail> orderListDetails;
    @OneToOne
    @Valid
    @NotNull
    private Tier tier;
    @Enumerated
    private OrderListType orderListType = OrderListType.REQUEST_OF_PRICE;
    @Size(max = 50)
    private String numberOrder;
    @Size(max = 50)
    private String reference;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
     * when it is stored.
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateOrder;
    @Size(max = 110)
    private String author;
    @Size(max = 20)
    private String phone;
    @Size(max = 20)
    private String gsm;
    @Size(max = 150)
    private String observation;
    /**
     * The column definition sets a database default of false, matching the field's initial value,
     * for rows inserted without this column.
     */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean actived = false;
    @Column(columnDefinition = "double DEFAULT 0")
    private double amountTotal = 0;
    /**
     * Stored by ordinal like orderListType, and starts at EMPTY rather than null; the same holds
     * for termOrderListType below.
     */
    @Enumerated
    private OrderListPaymentModeType paymentMode = OrderListPaymentModeType.EMPTY;

    @Enumerated
    private TermOrderListType termOrderListType = TermOrderListType.EMPTY;

    public TermOrderListType getTermOrderListType() {
        return termOrderListType;
    }

    public void setTermOrderListType(TermOrderListType termOrderListType) {
        this.termOrderListType = termOrderListType;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public OrderListPaymentModeType getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(OrderListPaymentModeType paymentMode) {
        this.paymentMode = paymentMode;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    /**
     * Takes a boxed Double and stores the primitive from Tools.getPrimitiveDouble, so
     * getAmountTotal returns a primitive double.
     */
    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isActived() {
        return actived;
    }

    /**
     * Takes a boxed Boolean and stores the primitive from Tools.getPrimitiveBoolean, keeping
     * isActived a primitive boolean.
     */
    public void setActived(Boolean actived) {
        this.actived = Tools.getPrimitiveBoolean(actived);
    }

    @Size(min = 3, max = 200)
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getDateOrder() {
        return dateOrder;
    }

    public void setDateOrder(Date dateOrder) {
        this.dateOrder = dateOrder;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getNumberOrder() {
        return numberOrder;
    }

    public void setNumberOrder(String numberOrder) {
        this.numberOrder = numberOrder;
    }

    public OrderListType getOrderListType() {
        return orderListType;
    }

    public void setOrderListType(OrderListType orderListType) {
        this.orderListType = orderListType;
    }

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public List<OrderListDetail> getOrderListDetails() {
        return orderListDetails;
    }

    public void setOrderListDetails(List<OrderListDetail> orderListDetails) {
        this.orderListDetails = orderListDetails;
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
    public OrderList cloneDeep() {
        OrderList o = new OrderList();
        try {
            // Object.clone copies fields by reference, so until they are replaced below, the copy
            // shares access, the detail list, the tier and every other reference with this order.
            // If clone throws, the exception is logged and the fresh instance from the line above
            // is used instead.
            o = (OrderList) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Contact.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Replaces the shared Access with its own deep copy, so changing one order's access does
        // not affect the other.
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        // Builds a new list holding a cloneDeep of each line, so an order with three lines yields
        // three new line objects. The tier is not copied and stays shared.
        if (this.orderListDetails != null) {
            List<OrderListDetail> listOrderListDetails = new ArrayList<>();
            this.orderListDetails.forEach(orderListDetail -> {
                listOrderListDetails.add(orderListDetail.cloneDeep());
            });
            o.setOrderListDetails(listOrderListDetails);
        }
        // Clearing the id lets the generated-value strategy assign a new key, so saving the copy
        // inserts a new row instead of updating the source. Each line's cloneDeep clears its own
        // id too.
        o.setId(null);
        return o;
    }

}
