// Stand-in for a Google Mobile Ads SDK internal request (shrunk name); without the SDK it holds nothing.
package jh;

public class o_2 {
}
