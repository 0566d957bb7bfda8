/*
 * Builds a PageFinishedHandler from the flag, with null as its second argument.
 */
package web.callbacks;

public final class PageFinishedFactory {
    public final PageFinishedHandler make(boolean h){
        return new PageFinishedHandler(h, null);
    }
}
