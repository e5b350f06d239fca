// Stand-in for the ads SDK's load error.
package v2;

public final class i_2 {
}
