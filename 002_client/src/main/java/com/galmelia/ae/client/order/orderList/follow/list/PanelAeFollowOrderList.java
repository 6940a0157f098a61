/*
 * Shows the user's followed order lists as a paged table with three totals above it, and handles
 * removal and the links to related screens. getList fetches each page from the follow-order-list
 * service, filtered by the period held in this screen's period panel. calculateAmounts then sums
 * the loaded entries into the total, activated and gaps figures. The table is built from
 * TableModelFollowOrderList, with PanelEditorCellFollowOrderList as the per-row action cell. The
 * third link opens the order list form with no order list set, so it is used to add one.
 */
package com.galmelia.ae.client.order.orderList.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.order.orderList.follow.table.PanelEditorCellFollowOrderList;
import com.galmelia.ae.client.order.orderList.follow.table.TableModelFollowOrderList;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;

import java.util.List;

public class PanelAeFollowOrderList extends PanelCoreFollow<FollowOrderList> {

    public PanelAeFollowOrderList() {
        super(PanelAeEnum.PanelAeFollowOrderList, true);
        // The single null layout entry is passed on to the base class as it stands.
        init(null, new PanelCoreGridBagLayout[]{null});
    }

    public String[] getTitleAmounts() {
        // The order of these three labels must match the amount indexes 0, 1 and 2 used in
        // calculateAmounts.
        return new String[]{MessageFactory.getMessageService().getBundleStructure("price.total"),
            MessageFactory.getMessageService().getBundleStructure("activated"),
            MessageFactory.getMessageService().getBundleStructure("gaps")};
    }

    public void reset() {
        // The base follow state is reset between setLoad(true) and setLoad(false), and the period
        // panel is reset only after the flag is cleared again.
        super.setLoad(true);
        super.resetPanelCoreFollow();
        super.setLoad(false);
        super.getPanelPeriod(PanelAeEnum.PanelAeFollowOrderList).reset();
    }

    @Override
    protected void persistRemoveObject(FollowOrderList object) {
        try {
            OrderListFactory.getFollowOrderListService().remove(object);
        } catch (ErrorException ex) {
            // A failed removal is reported to the user and is not rethrown, so the caller carries
            // on as normal.
            MessageFactory.getMessageService().showMessageErrorException("error.remove", PanelAeFollowOrderList.class, ex);
        }
    }

    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("my.order.lists");
    }

    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelAeEnum.PanelAeOrderMenu;
    }

    @Override
    public ImageGalmeliaCoreEnum getImageGalmeliaThirdLink() {
        return ImageGalmeliaCoreEnum.ADD;
    }

    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }

    public String getToolTipTextThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("add.order.list");
    }

    public PanelCoreInterfaceEnum getThirdLink() {
        // The order list form is cleared to null before its key is returned, so following this
        // link opens an empty form for a new order list.
        PanelAeFactory.getInstance().getPanelAeOrderList1().setField((OrderList) null);
        return PanelAeEnum.PanelAeOrderList1;
    }

    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("order.lists");
    }

    protected List<FollowOrderList> getList(Paginator paginator) throws ErrorException {
        // The current period from this screen's period panel is the only search criterion passed
        // along with the paginator.
        return OrderListFactory.getFollowOrderListService().search(paginator, new Object[]{super.getPanelPeriod(PanelAeEnum.PanelAeFollowOrderList).getPeriod()});
    }

    protected void initializeTable() {
        // Rows are rendered by the follow model, and their action column is edited by
        // PanelEditorCellFollowOrderList, with this panel passed in as the owner.
        this.getTable().initialize(new TableModelFollowOrderList(), PanelEditorCellFollowOrderList.class, FollowOrderList.class, this);
    }

    public PanelCoreInterfaceEnum[] getSelect() {
        return null;
    }

    protected void calculateAmounts(PaginableList<FollowOrderList> list) {
        // With a null list no amount is set, so the totals shown earlier stay as they were.
        if (list != null) {
            double amountTotal = 0;
            double amountActive = 0;
            double amountGaps = 0;

            for (FollowOrderList object : list) {
                amountTotal = amountTotal + object.getAmountTotal();
                if (object.isActived()) {
                    // Only activated entries count toward the activated figure, while every entry
                    // counts toward the total.
                    amountActive = amountActive + object.getAmountTotal();
                }
            }
            // Gaps are computed before rounding, for example 12.5 and 3.0 activated plus 7.25
            // inactive give a total of 22.75, 15.5 activated and 7.25 gaps. Because each figure is
            // rounded on its own, the shown gaps may differ from total minus activated in the last
            // digit.
            amountGaps = amountTotal - amountActive;
            amountTotal = ToolsCommon.getInstance().round(amountTotal, 2);
            amountActive = ToolsCommon.getInstance().round(amountActive, 2);
            amountGaps = ToolsCommon.getInstance().round(amountGaps, 2);
            // Index 0 is the total, 1 is activated and 2 is gaps, matching getTitleAmounts.
            super.setAmount(0, amountTotal, null);
            super.setAmount(1, amountActive, null);
            super.setAmount(2, amountGaps, null);
        }
    }

}
