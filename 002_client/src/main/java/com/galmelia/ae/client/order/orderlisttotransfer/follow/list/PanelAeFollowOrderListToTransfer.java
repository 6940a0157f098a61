/*
 * Shows a paged list of order lists waiting to be transferred, filtered by the period panel and by
 * an optional tier. The chosen tier is held in tierEntity, which every setObject path writes and
 * then follows with updateList, so each filter change starts a new search. getList passes the
 * period and tierEntity to the search service, and calculateAmounts turns each result page into
 * one rounded total. The tier field's title button opens the tier follow panel in select mode for
 * this panel, and its reset button clears the filter.
 */
package com.galmelia.ae.client.order.orderlisttotransfer.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.order.orderlisttotransfer.follow.table.PanelEditorCellFollowOrderListToTransfer;
import com.galmelia.ae.client.order.orderlisttotransfer.follow.table.TableModelFollowOrderListToTransfer;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

public class PanelAeFollowOrderListToTransfer extends PanelCoreFollow<FollowOrderListToTransfer> implements SetObject {

    /**
     * Tier filter field: the title button sets the tier follow panel's select mode to this panel's
     * enum before opening it, and the reset button removes the filter.
     */
    private PanelCoreFilterEntity tier =
            new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("tiers")) {
        @Override
        public void jButtonTitleActionPerformed() {
            PanelAeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelAeEnum.PanelAeFollowOrderListToTransfer);
            PanelAeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTier);
        }
        @Override
        public void jButtonResetActionPerformed() {
            // The null goes through the Tier overload, which empties the text field and reruns the
            // search with no tier.
            PanelAeFollowOrderListToTransfer.this.setObject((Tier)null);
        }
    };
    
    /**
     * Current tier filter; null means no tier. getList reads it on every search.
     */
    private Tier tierEntity;

    public PanelAeFollowOrderListToTransfer() {
        super(PanelAeEnum.PanelAeFollowOrderListToTransfer, true, false);

        // One grid row holding only the tier filter field.
        init(null, new PanelCoreGridBagLayout[] {new PanelCoreGridBagLayout(true).addCmp(new Component[] {tier})});
        
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, tier.getjButtonTitle(),
                StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);
    }

    @Override
    public String[] getTitleAmounts() {
        return new String[] {MessageFactory.getMessageService().getBundleStructure("price.total")};
    }

    @Override
    public void setObject(Object object) {
        if (object != null) {
            if (object instanceof FollowTier) {
                setObject((FollowTier) object);
            }
            if (object instanceof Tier) {
                setObject((Tier) object);
            }
        }
    }

    /**
     * With a null tier or a null id no lookup is made, and tierEntity keeps its previous value.
     * The list is still refreshed with that old filter. If the service throws, the error is shown
     * and the previous tier also stays in place.
     */
    public void setObject(FollowTier followTier) {
        if (followTier != null && followTier.getId() != null) {
            try {
                tierEntity = TierFactory.getFollowTierService().get(followTier);
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.get",
                        PanelAeFollowOrderListToTransfer.class, ex);
            }
        }
        setObject(tierEntity);
    }

    public void setObject(Tier tier) {
        tierEntity = tier;
        // The name of the tier that filters the list is shown, with an address or without.
        if (tierEntity != null) {
            this.tier.getjTextField().setText(tierEntity.getTierName());
        } else {
            this.tier.getjTextField().setText("");
        }
        // Runs on every call, including a null tier, so each filter change triggers a new search.
        updateList();
    }

    @Override
    public void reset() {
        // The load flag is raised while the tier field and the follow state are reset. It is
        // lowered before the period panel is reset, so only that last step runs with the flag off.
        super.setLoad(true);
        tier.reset();
        super.resetPanelCoreFollow();
        super.setLoad(false);
        super.getPanelPeriod(PanelAeEnum.PanelAeFollowOrderListToTransfer).reset();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("my.order.list.to.transfer");
    }

    /**
     * Navigation links: the menu, then the order menu, then a third link styled as an add button
     * that opens the order list panel.
     */
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelAeEnum.PanelAeOrderMenu;
    }
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }
    public String getToolTipTextThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("add.order.list");
    }
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelAeEnum.PanelAeOrderList1;
    }
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("my.order.lists");
    }

    @Override
    protected List<FollowOrderListToTransfer> getList(Paginator paginator) throws ErrorException {
        // Criteria order is period first, then tier; the tier may be null when no filter is set.
        return OrderListFactory.getFollowOrderListToTransferService().search(paginator,
                                                                             new Object[] {super.getPanelPeriod(PanelAeEnum.PanelAeFollowOrderListToTransfer).getPeriod(),
                                                                             tierEntity});
    }

    protected void initializeTable() {
        // The table gets its model, the editor cell class for the action column, the row entity
        // class and this panel.
        getTable().initialize(new TableModelFollowOrderListToTransfer(), PanelEditorCellFollowOrderListToTransfer.class,
                              FollowOrderListToTransfer.class, this);
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // No select targets are offered from this list.
        return null;
    }

    @Override
    protected void calculateAmounts(PaginableList<FollowOrderListToTransfer> paginableList) {
        // A null page leaves the displayed amounts unchanged, while an empty page sets the total
        // to 0.0. For example, rows of 10.333 and 5.333 sum to 15.666, which rounds to 15.67. Slot
        // 0 matches the single title returned by getTitleAmounts.
        if (paginableList != null) {
            double amountTotal = 0.0;
            for (FollowOrderListToTransfer followOrderListToTransfer : paginableList) {
                amountTotal += followOrderListToTransfer.getAmountTotal();
            }
            amountTotal = ToolsCommon.getInstance().round(amountTotal, 2);
            super.setAmount(0, amountTotal, null);
        }
    }
}
