package unnamed;

/**
 * The owner of the player event messages, handed to the messages it creates.
 */
public interface MessageOwner {
}
