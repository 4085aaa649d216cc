package emptyfoldercontract;

/** The empty folder screen's presenter contract. */
public interface EmptyFolderMainContract extends EmptyFolderMainPresenterApi {
}
