package ads2;

public final class FailureClickMapper implements ValueMapper {
    public static final FailureClickMapper instance = new FailureClickMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return "failure_click_attok";
    }
}
