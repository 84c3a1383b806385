/* Stand-in for the game's servers: a GraphQL error answer of the local stand-in server. */
package standin.server;

/** Thrown by a handler to answer {"errors": [{"message"}]}. */
public final class GraphQlError extends Exception {
    public GraphQlError(String message) {
        super(message);
    }
}
