// Stand-in for the Google Mobile Ads (Dagger) factory: a provider that creates its value on each call.
package ads2;

public interface ValueFactory extends ValueProvider {
    Object create();

    @Override
    default Object get() {
        return create();
    }
}
