package unnamed;

/**
 * The source a scene's resources are loaded for (the menu book chosen by the controller).
 */
public interface Origin {
}
