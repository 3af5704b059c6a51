/*
 * Abstract DatewiseS with nothing added; subclasses supply all its hooks.
 */
package px.xrpts.pos.cmn;

public abstract class DatewiseP extends DatewiseS {
}
