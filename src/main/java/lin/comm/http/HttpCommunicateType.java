/*
 * Names the underlying HTTP client choices: HttpURLConnection, HttpClient or Volley.
 */
package lin.comm.http;

/**
 *
 * Http请求类型
 */
public enum HttpCommunicateType {
    HttpURLConnection,
    HttpClient,
    Volley,
}
