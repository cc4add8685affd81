/*
 * Empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package lin.buyers.event;

public class OrderBackEvent {
}
