package lin.comm.tcp;

/**
 * TCP会话, 由 SessionListener 在创建和销毁时接收
 */
public class Session {
}
