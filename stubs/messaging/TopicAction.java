// Stand-in for Firebase Messaging's topic operation: an operation code ("S" subscribe, "U" unsubscribe) and a topic.
package messaging;

public final class TopicAction {
    public final String operation;
    public final String topic;

    public TopicAction(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
