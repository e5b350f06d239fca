// Stand-in for the ads SDK's initialisation listener.
package b3;

public interface b_2 {
    void a();
}
