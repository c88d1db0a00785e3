// Stand-in for the Google Mobile Ads signal interface: writes itself into a bundle or JSON object.
package ads2;

public interface SignalWriter {
    void write(Object obj);
}
