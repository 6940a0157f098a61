/*
 * Runs without paid() to check that the invoker refuses an add on the designation service with the
 * limited-version key. An add on the depreciation-journal service still goes through, and the row
 * it stores has an id and is owned by the user row of the default login.
 */
package com.galmelia.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.ae.service.designation.DesignationFactory;
import com.galmelia.ae.service.designation.DesignationService;
import com.galmelia.ae.service.journalimmo.JournalImmoFactory;
import com.galmelia.ae.service.journalimmo.JournalImmoService;
import com.galmelia.core.entity.ErrorException;

import java.util.List;

import org.junit.jupiter.api.Test;

class ServiceInvokerTest extends ServerTest {

    @Test
    void limitedVersionRefusesAddOfMarkedServiceWhenNotBought() throws ErrorException {
        Designation designation = new Designation();
        designation.setEntitled("Vis");
        ErrorException ex = assertThrows(ErrorException.class,
                () -> call(DesignationService.class, DesignationFactory.getDesignationService()).add(designation));
        assertEquals(List.of("error.limited.version"), keys(ex));

        JournalImmo journalImmo = new JournalImmo();
        journalImmo.setAmount(10d);
        // This add succeeds without a purchase; the owner id recorded on its access must equal the
        // id of the LOGIN user row.
        JournalImmo saved = call(JournalImmoService.class, JournalImmoFactory.getJournalImmoService()).add(journalImmo);
        assertNotNull(saved.getId());
        assertEquals(user(LOGIN).getId(), saved.getAccess().getIdOwner());
    }
}
