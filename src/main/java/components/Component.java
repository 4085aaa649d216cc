package components;

/** A part of the ad SDK's set-up that a {@link ComponentVisitor} can be handed. */
public class Component {
}
