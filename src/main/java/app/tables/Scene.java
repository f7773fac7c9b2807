package app.tables;

/** The layout pass an Arranger computes the first and last items of. */
public class Scene {
}
