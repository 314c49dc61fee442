// Minified name of the compiler-outlined string helpers the first commit calls; each hands on to the JDK or DocumentFile.
package b.c.a.a;

public final class a {
    private a() {
    }

    public static StringBuilder o(String start) {
        return new StringBuilder(start);
    }

    public static String i(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static boolean v(n.l.a.a document, String name, String expected, boolean ignoreCase, int mask) {
        p.q.b.g.d(document, name);
        String documentName = document.getName();
        return documentName != null && (ignoreCase ? documentName.equalsIgnoreCase(expected) : documentName.equals(expected));
    }
}
