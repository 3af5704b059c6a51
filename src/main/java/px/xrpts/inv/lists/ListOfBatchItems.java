/*
 * Abstract ListOfAllItems with nothing added; subclasses supply all its hooks.
 */
package px.xrpts.inv.lists;

public abstract class ListOfBatchItems extends ListOfAllItems {
}
