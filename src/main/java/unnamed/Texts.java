package unnamed;

/** String joining for the callers that build short texts from parts. */
public final class Texts {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
