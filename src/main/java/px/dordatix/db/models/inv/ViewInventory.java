/*
 * Maps one row of the item query to an item together with one batch, and derives prices from it.
 * Tax-inclusive values multiply the stored tax-free ones by one plus the tax percent. Per-unit
 * costs divide by conversion. Scheme prices are queried on every call, and StockFactory formats
 * the stock text.
 */
package px.dordatix.db.models.inv;

import java.sql.ResultSet;
import java.sql.SQLException;

import px.dordatix.db.Db;

/**
 * An item with one of its batches and its stock. Prices and costs are stored without tax.
 */
public class ViewInventory {

    public long itemId, grpId, catId, expiry;
    public String name, batchNo, unit, altUnit, rackNo, shelfNo, mnf, salt, hsn, grpName, catName;
    public double conversion, tax, mrp, price, cost, ptr, saleDisc, stock, rol, roq;
    public int scale;
    public boolean schH, schH1, narcotic, prohibited;

    /**
     * The row needs every listed column, including grp_name, cat_name and the batch columns. With
     * no batch, the LEFT JOIN leaves those columns NULL, so they read as 0, null text, or an
     * expiry of 0.
     */
    public ViewInventory(ResultSet rs) throws SQLException {
        itemId = rs.getLong("id");
        name = rs.getString("name");
        grpId = rs.getLong("grp_id");
        catId = rs.getLong("cat_id");
        grpName = rs.getString("grp_name");
        catName = rs.getString("cat_name");
        mnf = rs.getString("mnf");
        salt = rs.getString("salt");
        unit = rs.getString("unit");
        altUnit = rs.getString("alt_unit");
        conversion = rs.getDouble("conversion");
        hsn = rs.getString("hsn");
        tax = rs.getDouble("tax");
        rackNo = rs.getString("rack");
        shelfNo = rs.getString("shelf");
        rol = rs.getDouble("rol");
        roq = rs.getDouble("roq");
        schH = rs.getBoolean("sch_h");
        schH1 = rs.getBoolean("sch_h1");
        narcotic = rs.getBoolean("narcotic");
        prohibited = rs.getBoolean("prohibited");
        saleDisc = rs.getDouble("sale_disc");
        stock = rs.getDouble("stock");
        scale = rs.getInt("scale");
        batchNo = rs.getString("batch_no");
        expiry = rs.getLong("expiry");
        mrp = rs.getDouble("mrp");
        price = rs.getDouble("price");
        cost = rs.getDouble("cost");
        ptr = rs.getDouble("ptr");
    }

    /**
     * Example: 100 with tax 12 gives 112.
     */
    double withTax(double d) {
        return d * (1 + tax / 100);
    }

    public long getItemId() {
        return itemId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public double getPriceWithTax() {
        return withTax(price);
    }

    public double getPriceWithoutTax() {
        return price;
    }

    public double getPriceWithTax(long schemeId) {
        // This is 0 when the item has no price in that scheme, since withTax(0) is 0.
        return withTax(getPriceWithoutTax(schemeId));
    }

    /** The item's price in that pricing scheme, 0 when it has none. */
    public double getPriceWithoutTax(long schemeId) {
        // Runs a query on every call. Db.num gives 0 when no row matches.
        return Db.num("SELECT price FROM scheme_price WHERE scheme_id = ? AND item_id = ?", schemeId, itemId);
    }

    public double getCostWithTax() {
        return withTax(cost);
    }

    public double getCostWithoutTax() {
        return cost;
    }

    public double getCostwithtaxSU() {
        // conversion is the number of alternate units per main unit, so a cost of 120 with tax and
        // a conversion of 10 gives 12. A conversion of 0 gives Infinity, or NaN when the cost is
        // 0.
        return getCostWithTax() / conversion;
    }

    public double getCostWithoutTaxSU() {
        return cost / conversion;
    }

    public double getUnitConversion() {
        return conversion;
    }

    public double getMRP() {
        return mrp;
    }

    public double getSaleDisc() {
        return saleDisc;
    }

    public String getRackNo() {
        return rackNo;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public double getTaxPercentage() {
        return tax;
    }

    public String getStrStock() {
        // stock is held in the main unit. With a conversion of 10, 2.5 shows two main units and 5
        // alternate units.
        return StockFactory.getStrStock(stock, conversion, scale, unit, altUnit);
    }

    public String getUnit() {
        return unit;
    }

    public String getAltUnit() {
        return altUnit;
    }
}
