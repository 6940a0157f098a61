/*
 * Fills an empty database with reference rows read from the reference-data.txt resource. Each
 * non-blank line that does not start with # becomes one row. Its semicolon-separated fields begin
 * with the kind and end with the label. Rows are saved in file order within one transaction, and
 * each saved row is remembered by its label so that later category and subcategory lines can link
 * to a parent by that label. A parent line must therefore come earlier in the file than its
 * children.
 */
package com.galmelia.core.server;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.locale.LocaleEntitled;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.Theme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;

/**
 * Loads reference-data.txt (natures, categories, sub-categories, themes) into a database that has
 * no nature yet; the file's head tells its form.
 */
public class ReferenceData {

    private ReferenceData() {
    }

    public static void load() throws IOException {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        // Counts the Nature rows; any count other than zero skips the whole file, so the load
        // happens once per database.
        if (((Number) session.createCriteria(Nature.class).setProjection(Projections.rowCount()).uniqueResult()).longValue() == 0) {
            Map<String, Object> rows = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    ReferenceData.class.getResourceAsStream("/reference-data.txt"), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.isBlank() && !line.startsWith("#")) {
                        // The first field picks the entity and the last field is its label, so a
                        // line of the form kind;parent;label has its label at index 2.
                        String[] fields = line.split(";");
                        Object row = getRow(fields, rows);
                        session.save(row);
                        // Rows are keyed by label so later lines can name their parent by it. A
                        // duplicate label replaces the earlier entry, and lines after it link to
                        // the newer row.
                        rows.put(fields[fields.length - 1], row);
                    }
                }
            }
        }
        // The commit runs even when nothing was loaded, which ends the transaction opened above.
        transaction.commit();
    }

    private static Object getRow(String[] fields, Map<String, Object> rows) {
        String entitled = fields[fields.length - 1];
        switch (fields[0]) {
            case "nature":
                Nature nature = new Nature();
                // fields[1] must name a PartType constant and fields[2] must be an integer;
                // otherwise valueOf throws and the load stops before the commit.
                nature.setPartType(PartType.valueOf(fields[1]));
                nature.setnAccountant(Integer.valueOf(fields[2]));
                nature.setLocale(new LocaleEntitled(entitled, entitled));
                return nature;
            case "category":
                Category category = new Category();
                // A parent label not seen yet has no map entry, which gives a null nature; the
                // same holds for the category of a subcategory.
                category.setNature((Nature) rows.get(fields[1]));
                category.setLocale(new LocaleEntitled(entitled, entitled));
                return category;
            case "subcategory":
                SubCategory subCategory = new SubCategory();
                subCategory.setCategory((Category) rows.get(fields[1]));
                subCategory.setLocale(new LocaleEntitled(entitled, entitled));
                return subCategory;
            // Any kind other than the three above becomes a Theme that carries only its label.
            default:
                Theme theme = new Theme();
                theme.setEntitled(entitled);
                return theme;
        }
    }
}
