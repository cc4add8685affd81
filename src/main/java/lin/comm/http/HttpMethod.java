/*
 * HTTP verbs for the communication layer, each rendering as its uppercase method name.
 */
package lin.comm.http;

/**
 *
 * Http请求方法
 */
public enum HttpMethod {
    GET,

    POST,

    PUT,

    HEAD,

    DELETE;

    @Override
    public String toString() {
        // Every constant has a case below, so the empty default is never returned.
        String method = "";
        switch (this) {
            case GET:
                method = "GET";
                break;

            case POST:
                method = "POST";
                break;

            case PUT:
                method = "PUT";
                break;

            case HEAD:
                method = "HEAD";
                break;

            case DELETE:
                method = "DELETE";
                break;
        }
        return method;
    }
}
