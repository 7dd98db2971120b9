package personal.zaldenix.personalhomelibrary.data.model;

//Contents of location ( Current location )
public class LocationInfo {
    //Latitude and longitude
    public String latitude = "";
    //Longitude
    public String longitude = "";
    //Specific address ( province-city-area/road )
    public String address = "";
}
