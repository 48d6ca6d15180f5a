package unnamed;

/** The filter part of a FilterKey; a key without one matches by its entries alone. */
public class FilterSpec {
}
