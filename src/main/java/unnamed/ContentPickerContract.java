package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Lets the user choose where a new document of the given MIME type is written; yields its Uri.
 */
public class ContentPickerContract extends ActivityResultContracts.CreateDocument {
    public ContentPickerContract(String mimeType) {
        super(mimeType);
    }
}
