/*
 * Lists followed guarantees filtered by a paying tier, a product, a guarantee type and a period,
 * and removes them one at a time. Tier and product are picked in other follow panels, which are
 * opened in select mode with this panel as target. The picked value comes back through setObject,
 * which resolves follow rows to full entities, writes a label into the filter text field and
 * reloads the list. The tierEntity and ProductEntity fields hold the current filters, and getList
 * sends them to the guarantee search service together with the selected type and the period. The
 * type combo reloads the list whenever it fires an action.
 */
package com.galmelia.ae.client.expenditure.guarantee.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.expenditure.guarantee.follow.table.PanelEditorCellAeFollowGuarantee;
import com.galmelia.ae.client.expenditure.guarantee.follow.table.TableModelAeFollowGuarantee;
import com.galmelia.ae.client.services.guarantee.AeGuaranteeFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.expenditure.expenditure.model.ModelGuaranteeType;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;

public class PanelAeFollowGuarantee extends PanelCoreFollow<AeFollowGuarantee> implements SetObject {

    private PanelCoreFilterEntity tierFilter;
    private PanelCoreFilterEntity productFilter;
    private PanelCoreFilterCombobox guaranteeTypeFilter = 
            new PanelCoreFilterCombobox(this
            , MessageFactory.getMessageService().getBundleStructure("type"));

    /**
     * Current tier filter, or null once cleared; getList passes it to the search exactly as it is.
     */
    private Tier tierEntity;
    /**
     * Current product filter, or null once cleared; getList passes it to the search exactly as it
     * is.
     */
    private Product ProductEntity;

    public PanelAeFollowGuarantee() {
        super(PanelAeEnum.PanelAeFollowGuarantee, true);

        super.addFilterAll(new JComboBox[]{guaranteeTypeFilter.getjComboBox()});

        // Fills the combo from the guarantee type model, and getList maps the selected item back
        // to a type with the same model's getEnum.
        ModelGuaranteeType.getInstance().setComboBox(guaranteeTypeFilter.getjComboBox());

        this.guaranteeTypeFilter.getjComboBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Any action event from the combo reloads the list at once, whatever caused the
                // event.
                PanelAeFollowGuarantee.this.updateList();
            }
        });

        this.tierFilter = new PanelCoreFilterEntity(
                MessageFactory.getMessageService().getBundleStructure("paid.to")) {

            @Override
            public void jButtonTitleActionPerformed() {
                // The tier list is put in select mode for this panel and limited to expenditure
                // parties, so the chosen tier comes back here through setObject.
                PanelAeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelAeEnum.PanelAeFollowGuarantee);
                PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
                PanelAeFactory.getInstance().getPanelHomeFollowTier().setFilter(new Object[]{PartType.EXPENDITURE});
            }

            @Override
            public void jButtonResetActionPerformed() {
                // The cast selects the Tier overload, which clears the field and reloads the list;
                // setObject(Object) would ignore a null and leave the filter in place.
                PanelAeFollowGuarantee.this.setObject((Tier) null);
            }

        };

        this.productFilter = new PanelCoreFilterEntity(
                MessageFactory.getMessageService().getBundleStructure("product")) {

            @Override
            public void jButtonTitleActionPerformed() {
                // The product list is put in select mode for this panel, so the chosen product
                // comes back through setObject.
                PanelAeFactory.getInstance().getPanelAeFollowProduct().setSelectMode(PanelAeEnum.PanelAeFollowGuarantee);
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }

            @Override
            public void jButtonResetActionPerformed() {
                // The cast selects the Product overload for the same reason as the tier reset: the
                // Object overload does nothing with null.
                PanelAeFollowGuarantee.this.setObject((Product) null);
            }

        };

        // Lays the filters out in two rows: the tier and product pickers first, then the type
        // combo.
        init(null, new PanelCoreGridBagLayout[]{
            //Filtre
            new PanelCoreGridBagLayout(true)
            .addCmp(new Component[]{
                    this.tierFilter,
                    this.productFilter}),
            new PanelCoreGridBagLayout(true)
            .addCmp(new Component[]{
                    this.guaranteeTypeFilter
            })});

        // Gives each picker's title button the FIND icon, since that button opens the matching
        // selection list.
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND,
                this.tierFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND,
                this.productFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

    }

    @Override
    protected void persistRemoveObject(AeFollowGuarantee followGuarantee) {

        try {

            // A failure is reported to the user and not rethrown, so the caller carries on as if
            // the call had returned.
            AeGuaranteeFactory.getAeFollowGuaranteeService().remove(followGuarantee);

        } catch (ErrorException ex) {

            MessageFactory.getMessageService().showMessageErrorException("error.remove"
                    , PanelAeFollowGuarantee.class, ex);
        }

    }

    @Override
    public void setObject(Object object) {

        // A null argument changes nothing here. Each check is a separate if, so every type the
        // object matches is applied in turn.
        if (object != null) {

            if (object instanceof FollowTier) {

                setObject((FollowTier) object);

            }
            if (object instanceof FollowProduct) {

                setObject((FollowProduct) object);

            }

            if (object instanceof Tier) {

                setObject((Tier) object);

            }

            if (object instanceof Product) {

                setObject((Product) object);

            }
        }

    }

    /**
     * Resolves a followed product row to its Product through the product service, then applies it
     * like a product chosen directly. When the argument is null, has no id or the lookup fails,
     * ProductEntity keeps its value and is applied again, so the list reloads with the filter
     * unchanged.
     */
    public void setObject(FollowProduct followProduct) {

        if (followProduct != null && followProduct.getId() != null) {

            try {

                this.ProductEntity = ProductFactory.getFollowProductService()
                        .get(followProduct);

            } catch (ErrorException ex) {

                MessageFactory.getMessageService().showMessageErrorException("error.get"
                        , PanelAeFollowGuarantee.class, ex);
            }
        }
        setObject(this.ProductEntity);
    }

    public void setObject(FollowTier followTier) {

        // Works the same way as the product variant: a null row, a row without an id or a failed
        // lookup re-applies the tier already held.
        if (followTier != null && followTier.getId() != null) {

            try {

                this.tierEntity = TierFactory.getFollowTierService()
                        .get(followTier);

            } catch (ErrorException ex) {

                MessageFactory.getMessageService().showMessageErrorException("error.get"
                        , PanelAeFollowGuarantee.class, ex);
            }
        }
        setObject(this.tierEntity);
    }

    public void setObject(Product product) {

        this.ProductEntity = product;

        if (this.ProductEntity != null) {

            // Shows entitled and brand joined by a space, with each one passed through
            // formatString first.
            this.productFilter.getjTextField().setText(
                    ToolsClient.getInstance().formatString(this.ProductEntity.getEntitled())
                    + " " + ToolsClient.getInstance().formatString(this.ProductEntity.getBrand()));

        } else {

            this.productFilter.getjTextField().setText("");
        }

        // Reloads the list after every change, including a cleared filter.
        updateList();
    }

    public void setObject(Tier tier) {

        this.tierEntity = tier;

        // The name of the tier that filters the list is shown, with an address or without.
        if (this.tierEntity != null) {

            this.tierFilter.getjTextField().setText(this.tierEntity.getTierName());

        } else {

            this.tierFilter.getjTextField().setText("");
        }

        updateList();

    }

    @Override
    public void reset() {
        // The three filter resets and the core reset run while the load flag is true, and
        // resetting the type combo can fire its listener that calls updateList.
        super.setLoad(true);

        this.tierFilter.reset();
        this.productFilter.reset();

        this.guaranteeTypeFilter.reset();

        super.resetPanelCoreFollow();
        super.setLoad(false);
        // The period is reset after the load flag is cleared, so it is the last step of the reset.
        super.getPanelPeriod(PanelAeEnum.PanelAeFollowGuarantee).reset();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("list.guarantees");
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        return new PanelCoreInterfaceEnum[0];
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeExpenditureMenu;
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }

    @Override
    public String getToolTipTextThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("add.guarantee");
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        // The third link opens the guarantee form, and the button style and tooltip above present
        // it as an add action.
        return PanelAeEnum.PanelAeGuarantee;
    }

    @Override
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("guarantee");
    }

    @Override
    protected List<AeFollowGuarantee> getList(Paginator paginator) throws ErrorException {

        // The search gets its criteria in a fixed order: tier, product, guarantee type enum, then
        // period. Null filters are passed unchanged.
        return AeGuaranteeFactory.getAeFollowGuaranteeService().search(paginator,
                new Object[]{
                    this.tierEntity,
                    this.ProductEntity,
                    ModelGuaranteeType.getInstance().getEnum(this.guaranteeTypeFilter.getjComboBox().getSelectedItem()),
                    super.getPanelPeriod(PanelAeEnum.PanelAeFollowGuarantee).getPeriod()
                });
    }

    @Override
    protected void initializeTable() {
        // Binds the columns of TableModelAeFollowGuarantee to the rows and uses
        // PanelEditorCellAeFollowGuarantee as the cell editor for the AeFollowGuarantee entity.
        getTable().initialize(new TableModelAeFollowGuarantee()
                , PanelEditorCellAeFollowGuarantee.class
                , AeFollowGuarantee.class
                , this, this);
    }

    @Override
    protected boolean confirmDeleteMessage() {
        return true;
    }

}
