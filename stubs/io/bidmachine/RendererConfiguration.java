// Stand-in for the BidMachine SDK's renderer configuration (no members are called).
package io.bidmachine;

public class RendererConfiguration {
}
