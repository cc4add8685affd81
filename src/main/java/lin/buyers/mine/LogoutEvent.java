/*
 * Empty marker event that MineConfigFragment posts on the EventBus when the user logs out.
 */
package lin.buyers.mine;

class LogoutEvent {
}
