package px.dordatix.db.models.pos;

/**
 * Voucher group codes. Stock goes out on 1, 5 and 7, in on 2, 3 and 4, both ways on 8.
 */
public interface VchGroup {

    int SALE = 1, SALE_RETURN = 2, PURCHASE = 3, GRN = 4, PURCHASE_RETURN = 5, DEBIT_NOTE = 6, CHALLAN = 7,
            STOCK_JOURNAL = 8, SALE_ORDER = 9, PURCHASE_ORDER = 10, JOB_ORDER = 11, PAYMENT = 21, RECEIPT = 22,
            JOURNAL = 23, CONTRA = 24, QUOTATION = 25, PROFORMA = 26, CREDIT_NOTE_AC = 27, DEBIT_NOTE_AC = 28;
}
