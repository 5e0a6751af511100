package e.a.a;

/**
 * Callback of the permission helper a_2, and of a wipe's end.
 */
public interface b_2 {
    /** The permission was refused. */
    void j();

    /** A wipe ended. */
    void k();

    /** The permission was granted. */
    void l();
}
