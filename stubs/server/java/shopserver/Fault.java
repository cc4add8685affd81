// Stand-in for the app's backend: an error answered in the envelope.
package shopserver;

/** A fault the app shows to the user: code and Chinese message. */
class Fault extends RuntimeException {
    final long code;

    Fault(long code, String message) {
        super(message);
        this.code = code;
    }
}
