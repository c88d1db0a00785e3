// Stand-in for the futures library's function: maps one value to another.
package ads2;

public interface ValueMapper {
    Object apply(Object obj);
}
