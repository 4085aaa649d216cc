package emptyfoldercontract;

/** The clean screen's presenter contract. */
public interface CleanEmptyFolderContract extends CleanEmptyFolderPresenterApi {
}
