package a.a.a.a;

/**
 * Stand-in for the HTTP library's header type; the app reads no header.
 */
public class e_2 {
}
