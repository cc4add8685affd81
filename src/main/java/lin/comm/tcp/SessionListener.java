/*
 * Listener contract with two callbacks, Create and Destory, each given the Session concerned.
 */
package lin.comm.tcp;

public interface SessionListener {
    public void Create(Session session);

    public void Destory(Session session);
}
