CREATE TABLE IF NOT EXISTS smart_department (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS smart_identity (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    apply_id VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS smart_meter (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    type INT
);

CREATE TABLE IF NOT EXISTS smart_meter_detail (
    id INT AUTO_INCREMENT PRIMARY KEY,
    meter_id INT,
    consumption DECIMAL(12, 2),
    record_time DATETIME
);

CREATE TABLE IF NOT EXISTS smart_school (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    address VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS smart_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(50),
    phone VARCHAR(20),
    id_card VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS smart_freeze_record (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    type INT,
    reason VARCHAR(255),
    deadline DATETIME
);

CREATE TABLE IF NOT EXISTS smart_visitor (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    user_name VARCHAR(50),
    user_phone VARCHAR(20),
    user_number VARCHAR(20),
    peer_num INT,
    car_num VARCHAR(20),
    visit_reason VARCHAR(255),
    statu INT,
    visitor_time DATETIME,
    respondent INT,
    department_id INT,
    visitor_type INT,
    respondent_name VARCHAR(50),
    respondent_phone VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS smart_warning (
    id INT AUTO_INCREMENT PRIMARY KEY,
    type INT,
    content VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS smart_data_class (
    ds_cls_id INT AUTO_INCREMENT PRIMARY KEY,
    ds_cls_name VARCHAR(50),
    ds_cls_driver VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS smart_data_source (
    ds_id INT AUTO_INCREMENT PRIMARY KEY,
    ds_cls_id INT,
    ds_name VARCHAR(100),
    ds_url VARCHAR(500),
    ds_user VARCHAR(100),
    ds_password VARCHAR(100),
    ds_status INT,
    ds_descrition VARCHAR(255),
    ds_update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS smart_data_task (
    tk_id INT AUTO_INCREMENT PRIMARY KEY,
    tk_ds_id INT,
    tk_name VARCHAR(100),
    tk_cron VARCHAR(100),
    tk_sql TEXT,
    tk_activation INT,
    tk_descrition VARCHAR(255),
    tk_create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    tk_update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
