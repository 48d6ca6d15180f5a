package unnamed;

/**
 * A saved inventory snapshot: its name, save time, areas, counts and the JSON of its records.
 */
public class SyncRequest {
    public int id;
    public String batchName;
    public String saveTime;
    public String areas;
    public int productCount;
    public int recordCount;
    public int totalQuantity;
    public String jsonData;

    public SyncRequest(String batchName, String saveTime, String areas, int productCount, int recordCount, int totalQuantity, String jsonData) {
        this.batchName = batchName;
        this.saveTime = saveTime;
        this.areas = areas;
        this.productCount = productCount;
        this.recordCount = recordCount;
        this.totalQuantity = totalQuantity;
        this.jsonData = jsonData;
    }
}
