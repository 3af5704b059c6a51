/*
 * Maps one item stock row, whose query must supply a cost column. The constructor reads named
 * columns of the current ResultSet row, and the getters return the stored values unchanged.
 */
package px.dordatix.db.models.inv;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An item's stock record: its opening stock and units, valued at the cost of its first batch.
 */
public class InvStock {

    String itemName, itemUnit, itemAltUnit;
    double productValue, itemUnitConversion, openingStock;
    int itemUnitScale;

    /**
     * The row must have name, unit, alt_unit, cost, conversion, opening and scale, or SQLException
     * is thrown. getDouble and getInt give 0 for SQL NULL.
     */
    public InvStock(ResultSet rs) throws SQLException {
        itemName = rs.getString("name");
        itemUnit = rs.getString("unit");
        itemAltUnit = rs.getString("alt_unit");
        productValue = rs.getDouble("cost");
        itemUnitConversion = rs.getDouble("conversion");
        openingStock = rs.getDouble("opening");
        itemUnitScale = rs.getInt("scale");
    }

    public String getItemName() {
        return itemName;
    }

    public double getProductValue() {
        return productValue;
    }

    public double getItemUnitConversion() {
        return itemUnitConversion;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public int getItemUnitScale() {
        return itemUnitScale;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemAltUnit() {
        return itemAltUnit;
    }
}
