package jalrivia.contract;

import java.util.List;

import ora.lib.jalrivia.ui.models.ImageModel;

/** Presenter side of the photo compressor's preview: compresses one image at a quality to compare. */
public interface PreviewPresenterView {
    void onPreviewChanged(ImageModel imageModel, int quality);

    void setImages(List<ImageModel> list);

    List<ImageModel> getImages();
}
