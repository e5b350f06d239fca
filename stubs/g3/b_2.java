// Stand-in for the ads SDK's full-screen ad load callback: i(ad) on success, g(error) on failure.
package g3;

public interface b_2 {
    void i(Object ad);

    void g(v2.i_2 error);
}
