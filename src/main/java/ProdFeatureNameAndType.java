/**
 * Immutable pair of a product feature's name and its type, both set once through the constructor.
 */
class ProdFeatureNameAndType {
	private String featureName;
	private String featureType;
	
	public String getFeatureName() {
		return featureName;
	}
	public String getFeatureType() {
		return featureType;
	}
	
	public ProdFeatureNameAndType(String fName, String fType) {
		this.featureName = fName;
		this.featureType = fType;
	}
}
