/*
 * Request handler contract: configured through three setters, then process reports the response to
 * a Listener; abortable.
 */
package lin.comm.http;

public interface HttpCommunicateHandler <T extends HttpCommunicateImpl> extends Aboutable {
    interface Listener {

        public void response(HttpClientResponse resp);
    }

    public void setParams(HttpCommunicate.Params params);

    public void setPackage(HttpPackage pack);

    public void setImpl(T impl);

    public void process(Listener listener);
}
