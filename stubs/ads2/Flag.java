// Stand-in for a Google Mobile Ads flag: a setting with its default value.
package ads2;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
