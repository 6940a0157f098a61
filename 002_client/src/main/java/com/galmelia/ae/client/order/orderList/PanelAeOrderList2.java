/*
 * Edits the detail lines of an order list. A form of designation, product, quantity, price and
 * remission fills OrderListDetail rows that are kept in the inherited list, while the order's tier
 * and date are only displayed. setField loads an OrderList and its rows; getField writes the
 * current rows back into that same OrderList and returns it, and getEntityFirstPanel and
 * getEntityList both go through it. The choice buttons open follow panels in select mode naming
 * this panel, and the picks come back through setObject, which dispatches on the runtime type.
 * setFieldList copies a row into the form, getFieldList copies the form back into a row, and reset
 * clears the form between edits.
 */
package com.galmelia.ae.client.order.orderList;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.order.orderList.model.ModelLinkOrderList;
import com.galmelia.ae.client.order.orderList.table.PanelEditorCellPanelAeOrderList2;
import com.galmelia.ae.client.order.orderList.table.TableModelPanelAeOrderList2;
import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.panelutil.PanelCoreButton;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceSpinner;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersistList;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Date;
import java.util.List;

public class PanelAeOrderList2
        extends PanelCorePersistList<OrderList, OrderListDetail>
        implements SetObject
{

    /**
     * Order date of the edited order; it is deactivated in the constructor and is filled only by
     * setField and manageReset.
     */
    private PanelCoreChoicePeriod dateOrder;
    private PanelCoreChoiceEntity tiers;
    private PanelCoreChoiceTextField price;
    private PanelCoreChoiceTextField remission;
    private PanelCoreChoiceSpinner quantity;
    private PanelCoreButton buttonAdd;
    /**
     * The order being edited; setField and getField both replace a null value with a new
     * OrderList, so code after either call can rely on it.
     */
    private OrderList orderList;
    /**
     * Designation picker. The title button opens the designation follow panel in select mode for
     * this panel, and the reset button clears the pick through the typed null overload, which also
     * blanks the text field.
     */
    private PanelCoreChoiceEntity designation = new PanelCoreChoiceEntity(MessageFactory.getMessageService()
            .getBundleStructure("designation"))
    {
        @Override
        public void jButtonTitleActionPerformed()
        {
            PanelAeFactory.getInstance().getPanelAeFollowDesignation().setSelectMode(PanelAeEnum.PanelAeOrderList2);
            PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowDesignation);
        }

        @Override
        public void jButtonResetActionPerformed()
        {
            PanelAeOrderList2.this.setObject((Designation) null);
        }
    };
    /**
     * Current designation pick, written into each row by getFieldList; it may be null when nothing
     * is chosen.
     */
    private Designation designationEntity;
    private PanelCoreChoiceEntity product = new PanelCoreChoiceEntity(MessageFactory.getMessageService()
            .getBundleStructure("product"), true)
    {
        @Override
        public void jButtonTitleActionPerformed()
        {
            PanelAeFactory.getInstance().getPanelAeFollowProduct().setSelectMode(PanelAeEnum.PanelAeOrderList2);
            // With a known tier, open the product list filtered on that tier
            if (orderList != null && orderList.getTier() != null)
            {
                PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeFollowProduct);
                PanelAeFactory.getInstance().getPanelAeFollowProduct().setObject(orderList.getTier());
            }
            else
            {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }
        }

        @Override
        public void jButtonResetActionPerformed()
        {
            PanelAeOrderList2.this.setObject((Product) null);
        }
    };
    /**
     * Current product pick, kept in the same way as designationEntity and written into rows by
     * getFieldList.
     */
    private Product productEntity;

    public PanelAeOrderList2()
    {
        super(false, false, true, true, true, PanelAeEnum.PanelAeOrderList2);

        buttonAdd = new PanelCoreButton(MessageFactory.getMessageService().getBundleStructure("add"), false,
                                        true, true);

        price = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("price"), false,
                                             true, true, false);
        remission = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("remission"),
                                                 false, true, true, false);
        // Quantity spinner whose reset puts the value back to 1 instead of clearing it, so a new
        // row starts at quantity 1; the empty jSpinnerChange means spinner edits trigger nothing.
        quantity = new PanelCoreChoiceSpinner(MessageFactory.getMessageService().getBundleStructure("quantity"), true,
                                              false, true, false)
        {
            @Override
            public void reset()
            {
                resetError();
                quantity.getJSpinner().setValue(1);
            }

            public void jSpinnerChange()
            {
            }
        };
        dateOrder = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date"), true,
                                              true);

        // Tier picker whose title button opens the tier follow panel without resetting it, in
        // select mode for this panel.
        tiers = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("tier"))
        {
            @Override
            public void jButtonTitleActionPerformed()
            {
                PanelHomeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelAeEnum.PanelAeOrderList2);
                PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
                // Limits the tier list to entries of PartType.EXPENDITURE.
                PanelHomeFactory.getInstance().getPanelHomeFollowTier().setFilter(new Object[]{PartType.EXPENDITURE});
            }

            @Override
            public void jButtonResetActionPerformed()
            {
                PanelAeOrderList2.this.setObject((Tier) null);
            }
        };

        // Lays out three rows: designation, product and quantity; then the date and the add
        // button; then tier, remission and price. The add button's title is passed as the panel's
        // action button.
        super.init(buttonAdd.getjButtonTitle(), null, new PanelCoreGridBagLayout[]
        {
            new PanelCoreGridBagLayout().addCmpBorder(new Component[]{designation, product, quantity}),
                    new PanelCoreGridBagLayout().addCmp(new Component[]{dateOrder, buttonAdd}),
                    new PanelCoreGridBagLayout().addCmpBorder(new Component[]{tiers, remission, price})
        });

        // Maps each validation error key to the error label of the field that shows it; both
        // detail-list errors appear under the date field.
        super.setShowError(new KeyMapping[]
        {
            new KeyMapping("error.order.list.details", "error.list.size.all", dateOrder.getjLabelError()),
                new KeyMapping("error.order.list.details.null", "error.list", dateOrder.getjLabelError()),
                new KeyMapping("error.product", "error.select", product.getjLabelError()),
                new KeyMapping("error.designation", "error.select", designation.getjLabelError()),
                new KeyMapping("error.quantity", "error.obligatory", quantity.getjLabelError()),
                new KeyMapping("error.price", "error.amount", price.getjLabelError()),
                new KeyMapping("error.remission", "error.amount", remission.getjLabelError())
        });

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND,
                                                                 designation.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, product.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, tiers.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.ADD_1, buttonAdd.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
                                                                 remission.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
                                                                 price.getjButtonTitle(),
                                                                 StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        // Tier and date mirror the loaded order, so they are shown but not editable here.
        tiers.activated(false);
        dateOrder.activated(false);
    }

    @Override
    public AbstractTable<OrderListDetail> getAbstractTable()
    {
        return new TableModelPanelAeOrderList2();
    }

    /**
     * Blanks the tier and sets the date to now. setList calls this, so setField, which calls
     * setList first, then overwrites both from the loaded order.
     */
    @Override
    public void manageReset()
    {
        tiers.reset();
        dateOrder.setDate(new Date());
    }

    /**
     * Routes picks returned by the follow panels to the typed overloads. A null argument does
     * nothing, so clearing a pick has to call a typed overload with null.
     */
    @Override
    public void setObject(Object object)
    {
        if (object != null)
        {
            if (object instanceof FollowDesignation)
            {
                setObject((FollowDesignation) object);
            }
            if (object instanceof Designation)
            {
                setObject((Designation) object);
            }
            if (object instanceof FollowProduct)
            {
                setObject((FollowProduct) object);
            }
            if (object instanceof Product)
            {
                setObject((Product) object);
            }
        }
    }

    /**
     * Loads the full designation by id. If the fetch fails, an error message is shown and the
     * previous designationEntity stays and is displayed again; a null follow object or id also
     * just redisplays the current pick.
     */
    public void setObject(FollowDesignation followDesignation)
    {
        if (followDesignation != null && followDesignation.getId() != null)
        {
            try
            {
                designationEntity =
                        DesignationFactory.getDesignationService().get(followDesignation.getId());
            }
            catch (ErrorException ex)
            {
                MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeOrderList2.class, ex);
            }
        }
        setObject(designationEntity);
    }

    /**
     * Stores the pick and shows its entitled text, or an empty field for null.
     */
    public void setObject(Designation designation)
    {
        designationEntity = designation;
        if (designationEntity != null)
        {
            this.designation.getjTextField().setText(designationEntity.getEntitled());
        }
        else
        {
            this.designation.getjTextField().setText("");
        }
    }

    /**
     * Same flow as the FollowDesignation overload: fetch by id, keep the old product on error,
     * then display it.
     */
    public void setObject(FollowProduct followProduct)
    {
        if (followProduct != null && followProduct.getId() != null)
        {
            try
            {
                productEntity = ProductFactory.getProductService().get(followProduct.getId());
            }
            catch (ErrorException ex)
            {
                MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeOrderList2.class, ex);
            }
        }
        setObject(productEntity);
    }

    public void setObject(Product product)
    {
        productEntity = product;
        if (productEntity != null)
        {
            this.product.getjTextField().setText(productEntity.getEntitled());
        }
        else
        {
            this.product.getjTextField().setText("");
        }
    }

    /**
     * Loads one row for editing. reset clears the form first, the add button is switched to update
     * mode for this index, and a null entity is replaced by a new OrderListDetail so the getters
     * below have an object to read.
     */
    @Override
    public void setFieldList(OrderListDetail entity, int index)
    {
        reset();
        super.setMode(buttonAdd.getjButtonTitle(), true);
        super.setIndex(index);
        super.setEntity(entity);
        if (super.getEntity() == null)
        {
            super.setEntity(new OrderListDetail());
        }
        super.setUpdateMode(true);
        price.getjTextField().setText(ToolsCommon.getInstance().convertToString(super.getEntity().getPrice()));
        remission.getjTextField().setText(ToolsCommon.getInstance().convertToString(super.getEntity().getRemission()));
        quantity.getJSpinner().setValue(super.getEntity().getQuantity());

        // Both calls accept null, which blanks the matching picker.
        setObject(super.getEntity().getDesignation());
        setObject(super.getEntity().getProduct());
    }

    /**
     * Copies the form into the given row. The spinner value is read as any Number and stored as a
     * double, price and remission text are parsed as Double, and the current picks are set even
     * when null.
     */
    @Override
    protected OrderListDetail getFieldList(OrderListDetail entity)
    {
        entity.setQuantity(((Number) quantity.getJSpinner().getValue()).doubleValue());
        entity.setPrice(ToolsCommon.getInstance().convertToNumber(price.getjTextField().getText(), Double.class).
                        doubleValue());
        entity.setRemission(ToolsCommon.getInstance().convertToNumber(remission.getjTextField().getText(),
                                                                      Double.class).doubleValue());
        entity.setDesignation(designationEntity);
        entity.setProduct(productEntity);

        return entity;
    }

    /**
     * Binds the table to its model with PanelEditorCellPanelAeOrderList2 as the cell editor class
     * for OrderListDetail rows.
     */
    @Override
    protected void initializeTable()
    {
        getTable().initialize(super.getTableModel(), PanelEditorCellPanelAeOrderList2.class, OrderListDetail.class);
    }

    /**
     * Every list replacement also resets the tier and date fields through manageReset.
     */
    @Override
    public void setList(List<OrderListDetail> list)
    {
        super.setList(list);
        manageReset();
    }

    /**
     * Clears the form to add a new row. The load flag stays true while the fields are cleared and
     * is set back to false before updateList, and the button leaves update mode so the next action
     * adds a row.
     */
    @Override
    public void reset()
    {
        // Load flag is raised first and lowered only after every field below has been cleared.
        super.setLoad(true);
        resetError();
        super.setEntity(new OrderListDetail());
        price.reset();
        remission.reset();
        quantity.reset();
        designation.reset();
        product.reset();
        super.setMode(buttonAdd.getjButtonTitle(), false);
        super.setUpdateMode(false);
        super.setLoad(false);
        // Refreshes the displayed list only after load is set back to false.
        super.updateList();
        if (isOptimizeDisplay())
        {
            optimizeDisplay(false);
        }
    }

    /**
     * Clears the error labels of all seven fields, including the read-only tier and date.
     */
    @Override
    protected void resetError()
    {
        price.resetError();
        remission.resetError();
        dateOrder.resetError();
        quantity.resetError();
        tiers.resetError();
        designation.resetError();
        product.resetError();
    }

    /**
     * Title text comes from ModelLinkOrderList, keyed by this panel's own enum value.
     */
    @Override
    public String getTitle()
    {
        return getModelLinkStage().getString(getPanelHomeEnumLinkStage());
    }

    /**
     * First of the three navigation links, which lead from the main menu to the order menu and
     * then to the order list follow panel.
     */
    @Override
    public PanelCoreInterfaceEnum getFirstLink()
    {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink()
    {
        return PanelAeEnum.PanelAeOrderMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink()
    {
        return PanelAeEnum.PanelAeFollowOrderList;
    }

    /**
     * After a successful save, navigation goes to the order list follow panel; on failure it stays
     * on this panel.
     */
    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully()
    {
        return PanelAeEnum.PanelAeFollowOrderList;
    }

    @Override
    public PersistService<OrderList> getPersistService()
    {
        return OrderListFactory.getOrderListService();
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully()
    {
        return PanelAeEnum.PanelAeOrderList2;
    }

    @Override
    public Class getClassForSetObject()
    {
        return null;
    }

    /**
     * Puts the current rows into the order; getField already does the same as a side effect.
     */
    @Override
    protected void persistListEntity()
    {
        getField().setOrderListDetails(super.getList());
    }

    /**
     * Goes through getField, so reading the rows also clears the error labels and syncs the list
     * into the order.
     */
    @Override
    public List getEntityList()
    {
        return getField().getOrderListDetails();
    }

    /**
     * Loads an order for editing. For a non-null order, setList and reset run first, then the tier
     * name and date from the order replace the defaults that manageReset set. For null, an empty
     * OrderList is kept and the list is cleared.
     */
    @Override
    public void setField(OrderList entity)
    {
        // Clears the date field before anything else so a stale date never remains.
        dateOrder.reset();
        orderList = entity;
        if (orderList == null)
        {
            orderList = new OrderList();
        }
        if (entity != null)
        {
            setList(entity.getOrderListDetails());
            reset();
            // The tier's name is shown, with an address or without; the field is blank without a tier.
            if (orderList.getTier() != null)
            {
                tiers.getjTextField().setText(orderList.getTier().getTierName());
            }
            else
            {
                tiers.getjTextField().setText("");
            }
            // Date is set last so it replaces the current date that manageReset put in through
            // setList.
            dateOrder.setDate(entity.getDateOrder());
        }
        else
        {
            setList(null);
        }
        // Update mode is copied from the PanelAeOrderList1 panel, whatever branch ran above.
        super.setUpdateMode(PanelAeFactory.getInstance().getPanelAeOrderList1().isUpdateMode());
    }

    /**
     * Returns the edited order, creating one if none is loaded, with its rows replaced by the
     * current list. It also clears all error labels on each call.
     */
    @Override
    public OrderList getField()
    {
        resetError();
        if (orderList == null)
        {
            orderList = new OrderList();
        }
        orderList.setOrderListDetails(super.getList());

        return orderList;
    }

    /**
     * Same object as getField, including its side effects.
     */
    @Override
    public OrderList getEntityFirstPanel()
    {
        return getField();
    }

    /**
     * Service for the detail rows, as opposed to getPersistService, which handles the whole order.
     */
    @Override
    public PersistService<OrderListDetail> getPersistFollowService()
    {
        return OrderListFactory.getOrderListDetailService();
    }

    /**
     * Blank row used when the inherited list needs a new detail.
     */
    @Override
    protected OrderListDetail newInstance()
    {
        return new OrderListDetail();
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow()
    {
        return PanelAeEnum.PanelAeFollowOrderList;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage()
    {
        return PanelAeEnum.PanelAeOrderList2;
    }

    @Override
    public AbstractModel getModelLinkStage()
    {
        return ModelLinkOrderList.getInstance();
    }
}
